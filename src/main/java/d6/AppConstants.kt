package d6

object AppConstants {
    /** Token of the signed-in user, sent as a bearer token. */
    var accessToken: String = ""

    /** The store's address: the one setting that points the app at its server. */
    var storeUrl: String = "http://localhost:8080/"
}
