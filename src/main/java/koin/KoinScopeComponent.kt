package koin

interface KoinScopeComponent : KoinComponent {

    /**
     * Abstract here, so each implementer must supply its own Scope.
     */
    val scope: Scope
}
