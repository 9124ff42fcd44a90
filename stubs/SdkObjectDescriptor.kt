// Stand-in for the serde runtime's field and object descriptors, written from their callers here.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

enum class SerialKind { Integer, List, String, Struct }

class SdkFieldDescriptor(val kind: SerialKind, val serialName: JsonSerialName)

class SdkObjectDescriptor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        val fields = mutableListOf<SdkFieldDescriptor>()
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

fun SdkObjectDescriptor.Builder.field(descriptor: SdkFieldDescriptor) {
    fields.add(descriptor)
}
