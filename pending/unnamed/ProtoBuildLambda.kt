package unnamed

import ads_mobile_sdk.ap0

class ProtoBuildLambda : suspend (ap0) -> ap0 {
    override suspend fun invoke(p1: ap0): ap0 {
        val builder = ap0.w()
        // A fresh builder is used each time, and p1 is never read.
        builder.b()
        val proto = builder.b as ap0
        // Sets bit 4 in the flags of the message under construction
        ap0.r(proto, ap0.o(proto) or 4)
        ap0.v(proto)
        return builder.a() as ap0
    }
}
