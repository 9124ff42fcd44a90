// Stand-in for the serde runtime's JSON serializer; Gson writes the JSON.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.google.gson.stream.JsonWriter
import java.io.StringWriter

class JsonSerialName(val name: String)

class JsonSerializer {
    private val buffer = StringWriter()
    private val writer = JsonWriter(buffer)

    private fun name(descriptor: SdkFieldDescriptor) = writer.name(descriptor.serialName.name)

    fun beginStruct(descriptor: SdkObjectDescriptor) = apply { writer.beginObject() }

    fun endStruct() { writer.endObject() }

    fun field(descriptor: SdkFieldDescriptor, value: String) { name(descriptor).value(value) }

    fun field(descriptor: SdkFieldDescriptor, value: Int) { name(descriptor).value(value.toLong()) }

    fun field(descriptor: SdkFieldDescriptor, value: List<String>) {
        name(descriptor).beginArray()
        value.forEach { writer.value(it) }
        writer.endArray()
    }

    fun <T> field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (JsonSerializer, T) -> Unit) {
        name(descriptor)
        serializeFn(this, value)
    }

    fun toByteArray() = buffer.toString().encodeToByteArray()
}
