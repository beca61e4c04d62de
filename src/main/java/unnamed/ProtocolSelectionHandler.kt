/*
 * Acts as the invocation handler for a dynamic proxy that negotiates an application protocol,
 * matching calls by method name and signature. It reports support, notes an unsupported signal,
 * and lists its own protocols. It also chooses a protocol from an offered list and records one
 * chosen by the other side. Every other call is passed reflectively to this handler object.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ProtocolSelectionHandler(
    val protocols: ArrayList<String?>,
) : InvocationHandler {
    var unsupported: Boolean =
        false
    var selectedProtocol: String? =
        null

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        var args: Array<Any?>? = args
        // Methods without parameters arrive with null args, and the empty array keeps the size
        // checks below valid.
        if (args == null) {
            args = arrayOfNulls<Any>(0)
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
        if (name == "protocols" && args.size == 0) {
            return this.protocols
        }
        // Picks the first offered protocol that this handler also lists, in the offered order, so
        // offer [h2, http/1.1] against [http/1.1] selects http/1.1. A non-String element throws
        // ClassCastException.
        if ((name == "selectProtocol" || name == "select") && returnType == String::class.java &&
            args.size == 1
        ) {
            val offered = args[0]
            if (offered is List<*>) {
                val size = offered.size
                for (i in 0 until size) {
                    val protocol: String = offered.get(i) as String
                    if (this.protocols.contains(protocol)) {
                        this.selectedProtocol = protocol
                        return protocol
                    }
                }
                // With no match, this falls back to the handler's own first protocol, which throws
                // IndexOutOfBoundsException on an empty list.
                this.selectedProtocol = this.protocols.get(0) as String?
                return selectedProtocol
            }
        }
        if ((name == "protocolSelected" || name == "selected") &&
            args.size == 1
        ) {
            this.selectedProtocol =
                args[0] as String
            return null
        }
        // Unmatched calls, including select with a non-list argument, go to Method.invoke on this
        // handler. That succeeds only for methods this class declares or inherits.
        return method.invoke(this, *args)
    }
}
