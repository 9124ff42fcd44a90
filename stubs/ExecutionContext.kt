// Stand-in for the serde runtime's client package.
package aws.smithy.kotlin.runtime.client

/**
 * Empty here; the runtime's context holds attributes.
 */
class ExecutionContext
