import aws.sdk.kotlin.services.synthetics.model.CanaryScheduleInput
import aws.sdk.kotlin.services.synthetics.model.UpdateCanaryRequest
import aws.sdk.kotlin.services.synthetics.transform.serializeUpdateCanaryOperationBody
import aws.smithy.kotlin.runtime.client.ExecutionContext

fun main() {
    val request = UpdateCanaryRequest(
        runtimeVersion = "syn-nodejs-puppeteer-9.1",
        schedule = CanaryScheduleInput(expression = "rate(5 minutes)"),
        successRetentionPeriodInDays = 7,
    )
    println(serializeUpdateCanaryOperationBody(ExecutionContext(), request).decodeToString())
}
