// Shrunk names of Sentry's scope API: u1_2 is a ScopeCallback whose run is d(); t1_2 is a scope,
// whose c() sets the transaction; n0_2 is ITransaction.
package io.sentry

typealias n0_2 = ITransaction

class t1_2(val scope: IScope) {
    fun c(transaction: n0_2?) {
        scope.transaction = transaction
    }
}

interface u1_2 : ScopeCallback {
    fun d(scope: t1_2)

    override fun run(scope: IScope) = d(t1_2(scope))
}
