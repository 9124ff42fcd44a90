// Stand-in for the serde runtime's descriptors.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Just four kinds; the runtime also has Map, Boolean.
 */
enum class SerialKind { Integer, List, String, Struct }

class SdkFieldDescriptor(val kind: SerialKind, val serialName: JsonSerialName)

class SdkObjectDescriptor {
    val fields = mutableListOf<SdkFieldDescriptor>()

    companion object {
        fun build(block: SdkObjectDescriptor.() -> Unit) = SdkObjectDescriptor().apply(block)
    }
}

fun SdkObjectDescriptor.field(descriptor: SdkFieldDescriptor) {
    fields.add(descriptor)
}
