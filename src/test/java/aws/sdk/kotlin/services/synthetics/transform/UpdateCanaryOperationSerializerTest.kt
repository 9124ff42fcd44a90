package aws.sdk.kotlin.services.synthetics.transform

import aws.sdk.kotlin.services.synthetics.model.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals

class UpdateCanaryOperationSerializerTest {
    private fun body(request: UpdateCanaryRequest) = serializeUpdateCanaryOperationBody(ExecutionContext(), request).decodeToString()

    @Test
    fun writesSetMembersUnderTheirKeysAndSkipsNulls() {
        val request = UpdateCanaryRequest(
            ArtifactConfigInput(S3EncryptionConfig("SSE_KMS")),
            "s3://bucket/\"a\"",
            CanaryCodeInput("index.handler"),
            "arn:role",
            30,
            CanaryRunConfigInput(60),
            "syn-1",
            CanaryScheduleInput("rate(1 hour)"),
            2,
            VisualReferenceInput("run-1"),
            VpcConfigInput(listOf("subnet-a", "subnet-b")),
        )
        assertEquals(
            """{"ArtifactConfig":{"S3Encryption":{"EncryptionMode":"SSE_KMS"}},"ArtifactS3Location":"s3://bucket/\"a\"",""" +
                """"Code":{"Handler":"index.handler"},"ExecutionRoleArn":"arn:role","FailureRetentionPeriodInDays":30,""" +
                """"RunConfig":{"TimeoutInSeconds":60},"RuntimeVersion":"syn-1","Schedule":{"Expression":"rate(1 hour)"},""" +
                """"SuccessRetentionPeriodInDays":2,"VisualReference":{"BaseCanaryRunId":"run-1"},""" +
                """"VpcConfig":{"SubnetIds":["subnet-a","subnet-b"]}}""",
            body(request),
        )
        assertEquals("""{"Code":{}}""", body(UpdateCanaryRequest(code = CanaryCodeInput())))
    }
}
