/*
 * Signature algorithms whose constant names are passed to Bouncy Castle as JCA names.
 */
package br.com.mivovia.assinatura.crypto.algorithms;

public enum SignatureAlgorithm {
    SHA1withRSA,
    SHA256withRSA
}
