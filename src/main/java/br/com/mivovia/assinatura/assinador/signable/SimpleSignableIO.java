/*
 * Holds the bytes to sign and two flags: one says the data is already a hash, the other says the
 * content should be encapsulated. signWith and sign copy those flags into the given Assinador,
 * then hand this object to its sign method. sign returns whatever setSignature stored, so its
 * result stays null unless the signer, or the four-argument constructor, supplied a value.
 */
package br.com.mivovia.assinatura.assinador.signable;

import br.com.mivovia.assinatura.assinador.Assinador;

public class SimpleSignableIO implements SignableIO {
    
    private final byte[] data;
    
    private final boolean hash;
    
    private final boolean appendSignature;
    
    /**
     * This is the only mutable field; it is written by setSignature during signing.
     */
    private byte[] signature;

    public SimpleSignableIO() {
        this(null, false, false, null);
    }
    
    public SimpleSignableIO(byte[] data) {
        this(data, false, false, null);
    }
    
    public SimpleSignableIO(byte[] data, boolean hash, boolean appendSignature) {
        this(data, hash, appendSignature, null);
    }
    
    public SimpleSignableIO signWith(Assinador assinador) {
        assinar(assinador);
        return this;
    }
    
    public byte[] sign(Assinador assinador) {
        assinar(assinador);
        return this.signature;
    }
    
    /**
     * The flags must be set on the signer before sign(this) runs, because sign(this) works from
     * that configuration; both callers discard the returned signer.
     */
    private Assinador assinar(Assinador assinador) {
        return assinador.setContentHashed(isHash())
            .setEncapsulate(isAppendSignature())
            .sign(this);
    }
    
    @Override
    public byte[] getData() {
        return this.data;
    }

    @Override
    public boolean isHash() {
        return hash;
    }

    @Override
    public boolean isAppendSignature() {
        return appendSignature;
    }

    /**
     * Returns the signature.
     *
     * @return null case is not signed.
     */
    public byte[] getSignature() {
        return signature;
    }
    
    /**
     * Must to be called in the end of the signing process.
     * 
     * @param signature The signature to set.
     */
    @Override
    public void setSignature(final byte[] signature) {
        this.signature = signature;
    }
    
    public SimpleSignableIO(byte[] data, boolean hash, boolean appendSignature, byte[] signature) {
        super();
        this.data = data;
        this.hash = hash;
        this.appendSignature = appendSignature;
        this.signature = signature;
    }
    
}
