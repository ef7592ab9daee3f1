/*
 * Builds a CMS signature with Bouncy Castle from state stored by the chained setters. politica is
 * dereferenced first in sign, so it must be set before signing. sign starts from the policy's
 * signing-certificate attribute for the certificate and can add a precomputed message digest. It
 * then signs with the policy's algorithm and the key, adds the certificate, and stores the encoded
 * SignedData back into the signable.
 */
package br.com.mivovia.assinatura.assinador.impl;

import br.com.mivovia.assinatura.PoliticaAssinatura;
import br.com.mivovia.assinatura.assinador.Assinador;
import br.com.mivovia.assinatura.assinador.signable.SignableIO;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class AssinadorImpl implements Assinador {

    private PoliticaAssinatura politica;

    private PrivateKey privateKey;

    private X509Certificate certificate;

    private boolean contentHashed;

    private boolean encapsulate;

    @Override
    public Assinador setPolitica(PoliticaAssinatura politica) {
        this.politica = politica;
        return this;
    }

    @Override
    public Assinador setPrivateKey(PrivateKey privateKey) {
        this.privateKey = privateKey;
        return this;
    }

    @Override
    public Assinador setCertificate(X509Certificate certificate) {
        this.certificate = certificate;
        return this;
    }

    @Override
    public Assinador setContentHashed(boolean contentHashed) {
        this.contentHashed = contentHashed;
        return this;
    }

    @Override
    public Assinador setEncapsulate(boolean encapsulate) {
        this.encapsulate = encapsulate;
        return this;
    }

    @Override
    public Assinador sign(SignableIO signable) {
        // The signed attributes start from the single attribute the policy builds for this
        // certificate. AttributeTable is immutable, so add returns a new table that must be
        // reassigned.
        AttributeTable atributos = new AttributeTable(politica.createCertificadoAssinatura(certificate).getAttribute());
        // The flag comes from setContentHashed, not from signable.isHash(). The data bytes,
        // assumed to be a digest, become the messageDigest signed attribute, so the signature
        // covers that value instead of a hash the generator would compute.
        if (contentHashed) {
            atributos = atributos.add(CMSAttributes.messageDigest, new DEROctetString(signable.getData()));
        }
        try {
            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
            // The name of the SignatureAlgorithm constant, such as SHA256withRSA, serves as the
            // JCA algorithm name.
            generator.addSignerInfoGenerator(new JcaSimpleSignerInfoGeneratorBuilder().setSignedAttributeGenerator(atributos)
                    .build(politica.getSignatureAlgorithm().name(), privateKey, certificate));
            generator.addCertificate(new JcaX509CertificateHolder(certificate));
            // The processed content is getData(), which is the digest bytes when contentHashed is
            // set. encapsulate chooses whether those bytes are embedded in the SignedData or left
            // detached.
            signable.setSignature(generator.generate(new CMSProcessableByteArray(signable.getData()), encapsulate).getEncoded());
        } catch (Exception e) {
            // Any exception from building, generating or encoding reaches callers as an
            // IllegalStateException with the cause attached.
            throw new IllegalStateException(e);
        }
        return this;
    }

}
