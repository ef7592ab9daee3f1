/*
 * Builds the CMS signed attribute that binds a signature to its signer's certificate through a
 * digest of the encoded certificate. The attribute form is chosen by digest algorithm. The static
 * factory computes the attribute eagerly and returns a fixed view of it together with the
 * algorithm used.
 */
package br.com.mivovia.assinatura.signingCertificate;

import br.com.mivovia.assinatura.crypto.algorithms.DigestAlgorithm;

import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.ess.ESSCertID;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.ess.SigningCertificate;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;

/**
 * Entidade que contém os dados do Certificado Digital assinado e um hash
 * desse mesmo Certificado.
 */
public interface ESSSigningCertificate {

    DigestAlgorithm getAlgorithm();

    Attribute getAttribute();

    static ESSSigningCertificate of(X509Certificate certificado, DigestAlgorithm algorithm) {
        Attribute attribute;
        try {
            // The enum constant's name is passed directly as the JCA algorithm name.
            byte[] hash = MessageDigest.getInstance(algorithm.name()).digest(certificado.getEncoded());
            // SHA1 yields the original signingCertificate attribute; any other algorithm yields
            // signingCertificateV2.
            attribute = algorithm == DigestAlgorithm.SHA1
                    ? new Attribute(PKCSObjectIdentifiers.id_aa_signingCertificate,
                            new DERSet(new SigningCertificate(new ESSCertID(hash))))
                    : new Attribute(PKCSObjectIdentifiers.id_aa_signingCertificateV2,
                            new DERSet(new SigningCertificateV2(new ESSCertIDv2(hash))));
        } catch (GeneralSecurityException e) {
            // Unknown-algorithm and certificate-encoding failures both surface here, wrapped as an
            // unchecked exception.
            throw new IllegalArgumentException(e);
        }
        return new ESSSigningCertificate() {

            @Override
            public DigestAlgorithm getAlgorithm() {
                return algorithm;
            }

            @Override
            public Attribute getAttribute() {
                return attribute;
            }
        };
    }
}
