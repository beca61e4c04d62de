/*
 * Elliptic-curve helpers over prime fields for curves y² = x³ + ax + b. Three fixed parameter sets
 * are built by createCurveSpec when the class loads. Points are held in Jacobian coordinates (X,
 * Y, Z), which stand for the affine point (X/Z², Y/Z³), so addPoints and doublePoint need no
 * modular inversion, and a Z of 0 marks the point at infinity. randomizePoint turns an affine
 * point into Jacobian form under a random Z, checkPointOnCurve validates an affine point, and
 * curvesEqual compares two parameter sets field by field.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public abstract class EcCurveUtils {
    /**
     * Each set gives the field prime and the order in decimal, then b and the generator
     * coordinates in hexadecimal. a is always p − 3.
     */
    public static final ECParameterSpec firstCurveSpec = createCurveSpec("115792089210356248762697446949407573530086143415290314195533631308867097853951", "115792089210356248762697446949407573529996955224135760342422259061068512044369", "5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b", "6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296", "4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5");
    public static final ECParameterSpec secondCurveSpec = createCurveSpec("39402006196394479212279040100143613805079739270465446667948293404245721771496870329047266088258938001861606973112319", "39402006196394479212279040100143613805079739270465446667946905279627659399113263569398956308152294913554433653942643", "b3312fa7e23ee7e4988e056be3f82d19181d9c6efe8141120314088f5013875ac656398d8a2ed19d2a85c8edd3ec2aef", "aa87ca22be8b05378eb1c71ef320ad746e1d3b628ba79b9859f741e082542a385502f25dbf55296c3a545e3872760ab7", "3617de4a96262c6f5d9e98bf9292dc29f8f41dbd289a147ce9da3113b5f0b8c00a60b1ce1d7e819d7a431d7c90ea0e5f");
    public static final ECParameterSpec thirdCurveSpec = createCurveSpec("6864797660130609714981900799081393217269435300143305409394463459185543183397656052122559640661454554977296311391480858037121987999716643812574028291115057151", "6864797660130609714981900799081393217269435300143305409394463459185543183397655394245057746333217197532963996371363321113864768612440380340372808892707005449", "051953eb9618e1c9a1f929a21a0b68540eea2da725b99b315f3b8b489918ef109e156193951ec7e937b1652c0bd3bb1bf073573df883d2c34f1ef451fd46b503f00", "c6858e06b70404e9cd9e3ecb662395b4429c648139053fb521f828af606b4d3dbaa14b5e77efe75928fe1dc127a2ffa8de3348b3c1856a429bf97e7e31c2e5bd66", "11839296a789a3bc0045c8a5fb42c7d1bd998f54449579b446817afbd17273e662c97ee72995ef42640c550b9013fad0761353c7086a272c24088be94769fd16650");
    public static final BigInteger TWO = BigInteger.valueOf(2L);
    public static final BigInteger THREE = BigInteger.valueOf(3L);
    public static final BigInteger FOUR = BigInteger.valueOf(4L);
    public static final BigInteger EIGHT = BigInteger.valueOf(8L);

    /**
     * A point with Z of 0 is the identity, so the other point is returned as is. Both points are
     * brought to a common denominator: U1 = X1·Z2², U2 = X2·Z1², S1 = Y1·Z2³, S2 = Y2·Z1³.
     */
    public static JacobianPoint addPoints(JacobianPoint point1, JacobianPoint point2, BigInteger a, BigInteger p) {
        if (point1.z.equals(BigInteger.ZERO)) {
            return point2;
        }
        if (point2.z.equals(BigInteger.ZERO)) {
            return point1;
        }
        BigInteger point1ZSquared = point1.z.multiply(point1.z).mod(p);
        BigInteger point2ZSquared = point2.z.multiply(point2.z).mod(p);
        BigInteger point1Uopp = point1.x.multiply(point2ZSquared).mod(p);
        BigInteger point2Uopp = point2.x.multiply(point1ZSquared).mod(p);
        BigInteger point1Sopp = point1.y.multiply(point2.z).mod(p).multiply(point2ZSquared).mod(p);
        BigInteger point2Sopp = point2.y.multiply(point1.z).mod(p).multiply(point1ZSquared).mod(p);
        // Equal U with different S means the points are negatives of each other, so the sum is
        // infinity. Equal U and equal S means the same point, which goes to doublePoint.
        if (point1Uopp.equals(point2Uopp)) {
            return !point1Sopp.equals(point2Sopp) ? JacobianPoint.INFINITY : doublePoint(point1, a, p);
        } else {
            // With I = 4H², J = H·I, r = 2(S2 − S1) and V = U1·I: X3 = r² − J − 2V, Y3 = r(V − X3)
            // − 2·S1·J, and Z3 = ((Z1 + Z2)² − Z1² − Z2²)·H = 2·Z1·Z2·H. BigInteger.mod never
            // returns a negative value, so every coordinate ends in [0, p).
            BigInteger h = point2Uopp.subtract(point1Uopp).mod(p);
            BigInteger i = h.multiply(FOUR).multiply(h).mod(p);
            BigInteger j = h.multiply(i).mod(p);
            BigInteger r = point2Sopp.subtract(point1Sopp);
            r = r.multiply(TWO).mod(p);
            BigInteger v = point1Uopp.multiply(i).mod(p);
            BigInteger rX = r.multiply(r).mod(p).subtract(j).subtract(v.multiply(TWO)).mod(p);
            BigInteger rY = r.multiply(v.subtract(rX)).subtract(point1Sopp.multiply(TWO).multiply(j)).mod(p);
            BigInteger rZ = point1.z.add(point2.z);
            rZ = rZ.multiply(rZ).mod(p).subtract(point1ZSquared).subtract(point2ZSquared).multiply(h).mod(p);
            return new JacobianPoint(rX, rY, rZ);
        }
    }

    /**
     * Each check that fails goes to ErrorLogger.reportError: a null coordinate, which marks
     * infinity; x or y outside [0, p); or y² ≠ x³ + ax + b mod p.
     */
    public static void checkPointOnCurve(ECPoint point, EllipticCurve curve) {
        BigInteger p = getPrimeField(curve);
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        if (x != null && y != null) {
            if (x.signum() != -1 && x.compareTo(p) < 0) {
                if (y.signum() != -1 && y.compareTo(p) < 0) {
                    BigInteger y2 = y.multiply(y).mod(p);
                    // (x² + a)·x + b equals x³ + ax + b. Example with p = 7, a = 0, b = 1 and the
                    // point (2, 3): both sides give 9 mod 7 = 2, so the point passes.
                    BigInteger x3 = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB());
                    x3 = x3.mod(p);
                    if (!y2.equals(x3)) {
                        ErrorLogger.reportError("Point is not on curve");
                    }
                } else {
                    ErrorLogger.reportError("y is out of range");
                }
            } else {
                ErrorLogger.reportError("x is out of range");
            }
        } else {
            ErrorLogger.reportError("point is at infinity");
        }
    }

    /**
     * A Y of 0 doubles to infinity. Otherwise, with XX = X², YY = Y², YYYY = Y⁴ and ZZ = Z², the
     * result is X3 = M² − 2S, Y3 = M(S − X3) − 8·YYYY and Z3 = (Y + Z)² − YY − ZZ = 2·Y·Z.
     */
    public static JacobianPoint doublePoint(JacobianPoint point, BigInteger a, BigInteger p) {
        BigInteger y1 = point.y;
        BigInteger z1 = point.z;
        if (y1.equals(BigInteger.ZERO)) {
            return JacobianPoint.INFINITY;
        } else {
            BigInteger x1 = point.x;
            BigInteger u = y1;
            BigInteger xx = x1.multiply(x1).mod(p);
            BigInteger yy = u.multiply(u).mod(p);
            BigInteger yyyy = yy.multiply(yy).mod(p);
            BigInteger zz = z1.multiply(z1).mod(p);
            // S = 2((X + YY)² − XX − YYYY) works out to 4·X·YY, and M = 3·XX + a·ZZ².
            BigInteger t10 = x1.add(yy);
            BigInteger s = t10.multiply(t10).mod(p).subtract(xx).subtract(yyyy).multiply(TWO);
            BigInteger m = xx.multiply(THREE).add(a.multiply(zz).multiply(zz).mod(p));
            BigInteger rx = m.multiply(m).mod(p).subtract(s.multiply(TWO)).mod(p);
            BigInteger ry = m.multiply(s.subtract(rx)).mod(p).subtract(yyyy.multiply(EIGHT)).mod(p);
            BigInteger rz = u.add(z1);
            rz = rz.multiply(rz).mod(p).subtract(yy).subtract(zz).mod(p);
            return new JacobianPoint(rx, ry, rz);
        }
    }

    /**
     * Curves over non-prime fields are reported as unsupported. If reportError returns, the result
     * is null.
     */
    public static BigInteger getPrimeField(EllipticCurve c) {
        ECField field = c.getField();
        if (field instanceof ECFieldFp) {
            return ((ECFieldFp) field).getP();
        } else {
            ErrorLogger.reportError("Only curves over prime order fields are supported");
            return null;
        }
    }

    /**
     * The cofactor is fixed to 1 and a to p − 3. Only b and the generator coordinates are read as
     * hexadecimal.
     */
    public static ECParameterSpec createCurveSpec(String p, String order, String b, String gx, String gy) {
        BigInteger prime = new BigInteger(p);
        BigInteger orderBI = new BigInteger(order);
        BigInteger a = prime.subtract(new BigInteger("3"));
        BigInteger bBI = new BigInteger(b, 16);
        BigInteger gxBI = new BigInteger(gx, 16);
        BigInteger gyBI = new BigInteger(gy, 16);
        ECField ecField = new ECFieldFp(prime);
        EllipticCurve curve = new EllipticCurve(ecField, a, bBI);
        ECPoint g = new ECPoint(gxBI, gyBI);
        return new ECParameterSpec(curve, g, orderBI, 1);
    }

    /**
     * EllipticCurve.equals compares the field, a and b. The generator, order and cofactor must
     * also match.
     */
    public static boolean curvesEqual(ECParameterSpec curve1, ECParameterSpec curve2) {
        return curve1.getCurve().equals(curve2.getCurve())
                && curve1.getGenerator().equals(curve2.getGenerator())
                && curve1.getOrder().equals(curve2.getOrder())
                && curve1.getCofactor() == curve2.getCofactor();
    }

    /**
     * Infinity maps to JacobianPoint.INFINITY. Any other point gets a new random Z on each call,
     * and x is scaled by Z² and y by Z³, so the same affine point yields a different Jacobian form
     * each time.
     */
    public static JacobianPoint randomizePoint(ECPoint affinePoint, BigInteger p) {
        if (affinePoint.equals(ECPoint.POINT_INFINITY)) {
            return JacobianPoint.INFINITY;
        } else {
            // (bitLength + 8) / 8 random bytes, read as unsigned and reduced mod p. For a 256-bit
            // p that is 33 bytes.
            BigInteger randomZ = new BigInteger(1, RandomUtil.randomBytes((p.bitLength() + 8) / 8)).mod(p);
            BigInteger z2 = randomZ.multiply(randomZ).mod(p);
            BigInteger z3 = z2.multiply(randomZ).mod(p);
            BigInteger rxZ = affinePoint.getAffineX().multiply(z2).mod(p);
            BigInteger ryZ = affinePoint.getAffineY().multiply(z3).mod(p);
            return new JacobianPoint(rxZ, ryZ, randomZ);
        }
    }
}
