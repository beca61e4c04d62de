/*
 * Encodes bytes into Base64 text and decodes such text back into bytes, using a 64-character
 * Alphabet given at construction. Encoding packs each three input bytes into a 24-bit value and
 * emits four alphabet characters. Any trailing one or two bytes are handed to encodeTail. Decoding
 * strips padding and checks the remaining length against the alphabet's validPadding table. It
 * then rebuilds bytes from groups of four characters, allowing a final group of two or three.
 */
package unnamed;

import java.io.IOException;

public final class Base64Coder extends BaseCoder {
    /**
     * With only a name and a character string, '=' becomes the padding character.
     */
    public Base64Coder(String name, String alphabetChars) {
        this(new Alphabet(name, alphabetChars.toCharArray()), '=');
    }

    @Override
    public final BaseCoder withAlphabet(Alphabet alphabet, Character paddingChar) {
        return new Base64Coder(alphabet, paddingChar);
    }

    public Base64Coder(Alphabet alphabet, Character paddingChar) {
        super(alphabet, paddingChar);
        // Any other alphabet size stops construction, because every 6-bit index from 0 to 63 must
        // map to a character.
        if (alphabet.chars.length != 64) {
            ArgumentErrors.fail();
            throw null;
        }
    }

    @Override
    public final int decode(byte[] out, CharSequence sequence) throws DecodingException {
        CharSequence charSequence = stripPadding(sequence);
        if (!this.alphabet.validPadding[charSequence.length() % this.alphabet.charsPerChunk]) {
            throw new DecodingException("Invalid input length " + charSequence.length());
        }
        int pos = 0;
        int outPos = 0;
        // Each group of up to four characters yields up to three bytes
        while (pos < charSequence.length()) {
            // Two characters supply 12 bits at positions 23 to 12, and shifting right by 16 then
            // casting to byte keeps the top 8 of them. A final group of 2 characters yields 1
            // byte, 3 yield 2 and 4 yield 3, so "out" must have room for that many bytes.
            int chunk = (this.alphabet.decode(charSequence.charAt(pos)) << 18) | (this.alphabet.decode(charSequence.charAt(pos + 1)) << 12);
            out[outPos++] = (byte) (chunk >>> 16);
            if (pos + 2 < charSequence.length()) {
                chunk |= this.alphabet.decode(charSequence.charAt(pos + 2)) << 6;
                out[outPos++] = (byte) ((chunk >>> 8) & 255);
                if (pos + 3 < charSequence.length()) {
                    chunk |= this.alphabet.decode(charSequence.charAt(pos + 3));
                    out[outPos++] = (byte) (chunk & 255);
                    pos += 4;
                } else {
                    pos += 3;
                }
            } else {
                pos += 2;
            }
        }
        return outPos;
    }

    @Override
    public final void encode(StringBuilder appendable, byte[] input, int i) throws IOException {
        Preconditions.checkPositionIndexes(0, i, input.length);
        int pos = 0;
        for (int remaining = i; remaining >= 3; remaining -= 3) {
            byte b0 = input[pos];
            byte b1 = input[pos + 1];
            byte b2 = input[pos + 2];
            pos += 3;
            // Masking with 255 stops negative bytes from sign-extending into the upper bits: byte
            // -1 contributes 0xFF, not 0xFFFFFFFF. Five input bytes give one full group of four
            // characters here, then encodeTail with pos 3 and length 2.
            int chunk = ((b0 & 255) << 16) | ((b1 & 255) << 8) | (b2 & 255);
            Alphabet alphabet = this.alphabet;
            char[] chars = alphabet.chars;
            char[] chars2 = alphabet.chars;
            ((Appendable) appendable).append(chars[chunk >>> 18]);
            ((Appendable) appendable).append(chars2[(chunk >>> 12) & 63]);
            ((Appendable) appendable).append(chars2[(chunk >>> 6) & 63]);
            ((Appendable) appendable).append(chars2[chunk & 63]);
        }
        if (pos < i) {
            encodeTail(appendable, input, pos, i - pos);
        }
    }
}
