package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Proxy handler that answers by method name, argument count and return type.
 */
class ProtocolSelectionHandler(
    val protocols: ArrayList<String?>,
) : InvocationHandler {
    var unsupported: Boolean =
        false
    var selectedProtocol: String? =
        null

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun invoke(obj: Any, method: Method, objArr: Array<Any?>?): Any? {
        var objArr: Array<Any?>? = objArr
        // Reflection passes null for no-argument calls. An empty array keeps the size checks below
        // valid.
        if (objArr == null) {
            objArr = arrayOfNulls<Any>(0)
        }
        val name: String = method.getName()
        val returnType: Class<*> = method.getReturnType()
        if (name == "supports" && returnType == Boolean::class.javaPrimitiveType) {
            return true
        }
        if (name == "unsupported" && returnType == Void.TYPE) {
            this.unsupported = true
            return null
        }
        val a: ArrayList<String?> = this.protocols
        if (name == "protocols" && objArr.size == 0) {
            return a
        }
        if ((name == "selectProtocol" || name == "select") && returnType == String::class.java &&
            objArr.size == 1
        ) {
            val obj1 = objArr[0]
            // The first offered protocol that also appears in protocols wins, so the offered order
            // decides. With no match, the first entry of protocols is used; an empty list throws
            // IndexOutOfBoundsException.
            if (obj1 is List<*>) {
                val size = obj1.size
                for (i in 0 until size) {
                    // A non-String element throws ClassCastException.
                    val protocol: String = obj1.get(i) as String
                    if (a.contains(protocol)) {
                        this.selectedProtocol = protocol
                        return protocol
                    }
                }
                this.selectedProtocol = a.get(0) as String?
                return selectedProtocol
            }
        }
        if ((name == "protocolSelected" || name == "selected") &&
            objArr.size == 1
        ) {
            this.selectedProtocol =
                objArr[0] as String
            return null
        }
        // Every other call is invoked reflectively on this handler.
        return method.invoke(this, *objArr)
    }
}
