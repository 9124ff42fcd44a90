// Stand-in for the serde runtime's JSON serializer, written from its callers here; Gson writes the JSON.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.google.gson.stream.JsonWriter
import java.io.StringWriter

class JsonSerialName(val name: String)

class JsonSerializer {
    private val buffer = StringWriter()
    private val writer = JsonWriter(buffer)

    fun beginStruct(descriptor: SdkObjectDescriptor): JsonSerializer = apply { writer.beginObject() }

    fun endStruct() {
        writer.endObject()
    }

    fun field(descriptor: SdkFieldDescriptor, value: String) {
        writer.name(descriptor.serialName.name).value(value)
    }

    fun field(descriptor: SdkFieldDescriptor, value: Int) {
        writer.name(descriptor.serialName.name).value(value.toLong())
    }

    fun field(descriptor: SdkFieldDescriptor, value: List<String>) {
        writer.name(descriptor.serialName.name).beginArray()
        value.forEach { writer.value(it) }
        writer.endArray()
    }

    fun <T> field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (JsonSerializer, T) -> Unit) {
        writer.name(descriptor.serialName.name)
        serializeFn(this, value)
    }

    fun toByteArray(): ByteArray = buffer.toString().encodeToByteArray()
}
