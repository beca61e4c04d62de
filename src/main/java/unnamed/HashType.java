package unnamed;

/** The hash functions a signature or digest can use, in the order of their algorithm names. */
public enum HashType {
    SHA1,
    SHA224,
    SHA256,
    SHA384,
    SHA512
}
