/*
 * Carries bytes to sign, two flags about them, and receives the resulting signature.
 */
package br.com.mivovia.assinatura.assinador.signable;

public interface SignableIO {

    byte[] getData();

    boolean isHash();

    boolean isAppendSignature();

    void setSignature(byte[] signature);

}
