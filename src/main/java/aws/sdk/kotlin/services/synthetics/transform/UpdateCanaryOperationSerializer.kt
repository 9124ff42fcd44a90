/*
 * Turns an UpdateCanaryRequest into the bytes of a JSON request body. The top-level function
 * builds its field descriptors, registers them in an object descriptor, opens a struct, writes
 * each non-null request property and closes the struct before returning the serializer's bytes.
 * Struct-valued properties are handed by function reference to the smaller functions below, which
 * write into the same JsonSerializer they receive, so each nested object lands inside its parent.
 * A null property is left out of the JSON, not written as null. Every call rebuilds its
 * descriptors, and no state is kept between calls.
 */
package aws.sdk.kotlin.services.synthetics.transform

import aws.sdk.kotlin.services.synthetics.model.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * The context parameter is not read here. If every request property is null, the result is just an
 * empty JSON object.
 */
internal fun serializeUpdateCanaryOperationBody(
    context: ExecutionContext,
    input: UpdateCanaryRequest,
): ByteArray {
    // A new serializer is made on each call, so the buffer returned below holds only this request.
    val serializer = JsonSerializer()
    // Each descriptor pairs a serial kind with the exact JSON key. Struct kind marks the
    // properties that are written by a nested document function, not as a plain value.
    val ARTIFACTCONFIG_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.Struct,
            JsonSerialName("ArtifactConfig"),
        )

    val ARTIFACTS3LOCATION_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.String,
            JsonSerialName("ArtifactS3Location"),
        )

    val CODE_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.Struct,
            JsonSerialName("Code"),
        )

    val EXECUTIONROLEARN_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.String,
            JsonSerialName("ExecutionRoleArn"),
        )

    val FAILURERETENTIONPERIODINDAYS_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.Integer,
            JsonSerialName("FailureRetentionPeriodInDays"),
        )

    val RUNCONFIG_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.Struct,
            JsonSerialName("RunConfig"),
        )

    val RUNTIMEVERSION_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.String,
            JsonSerialName("RuntimeVersion"),
        )

    val SCHEDULE_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.Struct,
            JsonSerialName("Schedule"),
        )

    val SUCCESSRETENTIONPERIODINDAYS_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.Integer,
            JsonSerialName("SuccessRetentionPeriodInDays"),
        )

    val VISUALREFERENCE_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.Struct,
            JsonSerialName("VisualReference"),
        )

    val VPCCONFIG_DESCRIPTOR =
        SdkFieldDescriptor(
            SerialKind.Struct,
            JsonSerialName("VpcConfig"),
        )

    // The object descriptor lists every field that the struct body may write, and the field calls
    // below reuse these same descriptor instances.
    val OBJ_DESCRIPTOR =
        SdkObjectDescriptor.build {
            field(ARTIFACTCONFIG_DESCRIPTOR)
            field(ARTIFACTS3LOCATION_DESCRIPTOR)
            field(CODE_DESCRIPTOR)
            field(EXECUTIONROLEARN_DESCRIPTOR)
            field(FAILURERETENTIONPERIODINDAYS_DESCRIPTOR)
            field(RUNCONFIG_DESCRIPTOR)
            field(RUNTIMEVERSION_DESCRIPTOR)
            field(SCHEDULE_DESCRIPTOR)
            field(SUCCESSRETENTIONPERIODINDAYS_DESCRIPTOR)
            field(VISUALREFERENCE_DESCRIPTOR)
            field(VPCCONFIG_DESCRIPTOR)
        }

    // All field writes must fall between beginStruct and endStruct. Keys are emitted in the order
    // of these calls.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // The function reference writes the nested value under this key. For example, an
        // artifactConfig whose s3Encryption has an encryptionMode becomes
        // {"ArtifactConfig":{"S3Encryption":{"EncryptionMode":...}}}, because three functions
        // write in turn into one serializer.
        input.artifactConfig?.let { field(ARTIFACTCONFIG_DESCRIPTOR, it, ::serializeArtifactConfigInputDocument) }
        input.artifactS3Location?.let { field(ARTIFACTS3LOCATION_DESCRIPTOR, it) }
        input.code?.let { field(CODE_DESCRIPTOR, it, ::serializeCanaryCodeInputDocument) }
        input.executionRoleArn?.let { field(EXECUTIONROLEARN_DESCRIPTOR, it) }
        // Only null is skipped, so a retention period of 0 is still written as the number 0.
        input.failureRetentionPeriodInDays?.let { field(FAILURERETENTIONPERIODINDAYS_DESCRIPTOR, it) }
        input.runConfig?.let { field(RUNCONFIG_DESCRIPTOR, it, ::serializeCanaryRunConfigInputDocument) }
        input.runtimeVersion?.let { field(RUNTIMEVERSION_DESCRIPTOR, it) }
        input.schedule?.let { field(SCHEDULE_DESCRIPTOR, it, ::serializeCanaryScheduleInputDocument) }
        input.successRetentionPeriodInDays?.let { field(SUCCESSRETENTIONPERIODINDAYS_DESCRIPTOR, it) }
        input.visualReference?.let { field(VISUALREFERENCE_DESCRIPTOR, it, ::serializeVisualReferenceInputDocument) }
        input.vpcConfig?.let { field(VPCCONFIG_DESCRIPTOR, it, ::serializeVpcConfigInputDocument) }
    }.endStruct()

    // This is called after endStruct, so the returned bytes form a closed JSON object.
    return serializer.toByteArray()
}

/**
 * It is reached through the reference in the top-level body and writes one object into the
 * caller's serializer. It calls serializeS3EncryptionConfigDocument for the inner object, and if
 * s3Encryption is null it writes {}.
 */
internal fun serializeArtifactConfigInputDocument(serializer: JsonSerializer, input: ArtifactConfigInput) {
    val S3ENCRYPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3Encryption"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(S3ENCRYPTION_DESCRIPTOR) }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply { input.s3Encryption?.let { field(S3ENCRYPTION_DESCRIPTOR, it, ::serializeS3EncryptionConfigDocument) } }.endStruct()
}

/**
 * This is the deepest level of the ArtifactConfig chain. It writes EncryptionMode only when it is
 * set.
 */
internal fun serializeS3EncryptionConfigDocument(serializer: JsonSerializer, input: S3EncryptionConfig) {
    val ENCRYPTIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EncryptionMode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(ENCRYPTIONMODE_DESCRIPTOR) }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply { input.encryptionMode?.let { field(ENCRYPTIONMODE_DESCRIPTOR, it) } }.endStruct()
}

/**
 * The next four functions share one shape: a single optional field inside one object, and an empty
 * object when that field is null.
 */
internal fun serializeCanaryCodeInputDocument(serializer: JsonSerializer, input: CanaryCodeInput) {
    val HANDLER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Handler"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(HANDLER_DESCRIPTOR) }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply { input.handler?.let { field(HANDLER_DESCRIPTOR, it) } }.endStruct()
}

/**
 * TimeoutInSeconds is written as a JSON number when it is present.
 */
internal fun serializeCanaryRunConfigInputDocument(serializer: JsonSerializer, input: CanaryRunConfigInput) {
    val TIMEOUTINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TimeoutInSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(TIMEOUTINSECONDS_DESCRIPTOR) }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply { input.timeoutInSeconds?.let { field(TIMEOUTINSECONDS_DESCRIPTOR, it) } }.endStruct()
}

internal fun serializeCanaryScheduleInputDocument(serializer: JsonSerializer, input: CanaryScheduleInput) {
    val EXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Expression"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(EXPRESSION_DESCRIPTOR) }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply { input.expression?.let { field(EXPRESSION_DESCRIPTOR, it) } }.endStruct()
}

internal fun serializeVisualReferenceInputDocument(serializer: JsonSerializer, input: VisualReferenceInput) {
    val BASECANARYRUNID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BaseCanaryRunId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(BASECANARYRUNID_DESCRIPTOR) }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply { input.baseCanaryRunId?.let { field(BASECANARYRUNID_DESCRIPTOR, it) } }.endStruct()
}

/**
 * SubnetIds is declared with List kind, and its value is passed to field directly, without a
 * nested function reference.
 */
internal fun serializeVpcConfigInputDocument(serializer: JsonSerializer, input: VpcConfigInput) {
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(SUBNETIDS_DESCRIPTOR) }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply { input.subnetIds?.let { field(SUBNETIDS_DESCRIPTOR, it) } }.endStruct()
}
