// Stand-in for the shrunk library type of a post's image entries (PostListValue.images), of which
// the given code reads nothing; it keeps the image's address.
package l8

class b_2(val src: String? = null) : java.io.Serializable
