/*
 * Digest algorithms a policy can name, chosen by the policy's OID.
 */
package br.com.mivovia.assinatura.crypto.algorithms;

public enum DigestAlgorithm {
    SHA1,
    SHA256
}
