/*
 * Tests the update-canary body serializer by decoding its bytes and comparing exact JSON text, so
 * key order, casing and spacing all matter.
 */
package aws.sdk.kotlin.services.synthetics.transform

import aws.sdk.kotlin.services.synthetics.model.*
import aws.smithy.kotlin.runtime.client.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals

class UpdateCanaryOperationSerializerTest {
    private fun body(request: UpdateCanaryRequest) = serializeUpdateCanaryOperationBody(ExecutionContext(), request).decodeToString()

    @Test
    fun writesSetMembersAndSkipsNulls() {
        val request = UpdateCanaryRequest(
            ArtifactConfigInput(S3EncryptionConfig("KMS")), "s3://b", CanaryCodeInput("h"), "arn", 30,
            CanaryRunConfigInput(60), "v1", CanaryScheduleInput("rate"), 2, VisualReferenceInput("r"),
            VpcConfigInput(listOf("s1", "s2")),
        )
        // With every member set, nested inputs become nested objects, keys appear in PascalCase in
        // declaration order, and the retention and timeout Ints stay unquoted numbers.
        assertEquals(
            """{"ArtifactConfig":{"S3Encryption":{"EncryptionMode":"KMS"}},"ArtifactS3Location":"s3://b",""" +
                """"Code":{"Handler":"h"},"ExecutionRoleArn":"arn","FailureRetentionPeriodInDays":30,""" +
                """"RunConfig":{"TimeoutInSeconds":60},"RuntimeVersion":"v1","Schedule":{"Expression":"rate"},""" +
                """"SuccessRetentionPeriodInDays":2,"VisualReference":{"BaseCanaryRunId":"r"},"VpcConfig":{"SubnetIds":["s1","s2"]}}""",
            body(request),
        )
        // A member whose own fields are all null still writes an empty object, while the null
        // top-level members are omitted.
        assertEquals("""{"Code":{}}""", body(UpdateCanaryRequest(code = CanaryCodeInput())))
    }
}
