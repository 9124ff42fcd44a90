/*
 * Builds an update request that sets only a five-minute schedule and a seven-day success
 * retention, then serializes it and prints the JSON body.
 */
import aws.sdk.kotlin.services.synthetics.model.*
import aws.sdk.kotlin.services.synthetics.transform.serializeUpdateCanaryOperationBody
import aws.smithy.kotlin.runtime.client.ExecutionContext

fun main() {
    val request = UpdateCanaryRequest(schedule = CanaryScheduleInput("rate(5 minutes)"), successRetentionPeriodInDays = 7)
    println(serializeUpdateCanaryOperationBody(ExecutionContext(), request).decodeToString())
}
