/*
 * Model types for a canary update request, with every member nullable and defaulting to null.
 * Callers set only the fields they change, and the serializer test expects unset members to be
 * left out of the JSON body.
 */
package aws.sdk.kotlin.services.synthetics.model

class UpdateCanaryRequest(
    val artifactConfig: ArtifactConfigInput? = null,
    val artifactS3Location: String? = null,
    val code: CanaryCodeInput? = null,
    val executionRoleArn: String? = null,
    val failureRetentionPeriodInDays: Int? = null,
    val runConfig: CanaryRunConfigInput? = null,
    val runtimeVersion: String? = null,
    val schedule: CanaryScheduleInput? = null,
    val successRetentionPeriodInDays: Int? = null,
    val visualReference: VisualReferenceInput? = null,
    val vpcConfig: VpcConfigInput? = null,
)

class ArtifactConfigInput(val s3Encryption: S3EncryptionConfig? = null)

class S3EncryptionConfig(val encryptionMode: String? = null)

class CanaryCodeInput(val handler: String? = null)

class CanaryRunConfigInput(val timeoutInSeconds: Int? = null)

class CanaryScheduleInput(val expression: String? = null)

class VisualReferenceInput(val baseCanaryRunId: String? = null)

/**
 * Subnet IDs serialize as a JSON array in list order.
 */
class VpcConfigInput(val subnetIds: List<String>? = null)
