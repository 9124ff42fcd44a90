// Stand-in for the serde runtime's client package, written from its callers here.
package aws.smithy.kotlin.runtime.client

class ExecutionContext
