// Stand-in for kotlinx.coroutines' CoroutineScope under the short (shrunk) name `j0` that
// CommunicationHandler imports; the served library names it CoroutineScope.
package kotlinx.coroutines

interface j0 : CoroutineScope
