package br.com.mivovia.assinatura;

import br.com.mivovia.assinatura.crypto.algorithms.SignatureAlgorithm;

import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.ess.SigningCertificate;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;

public class AssinaturaTest {

    private final PoliticaAssinaturaFactory factory = PoliticaAssinaturaFactory.getDefault();

    private final KeyStore keyStore = KeyStore.getInstance("PKCS12");

    private final X509Certificate certificado;

    public AssinaturaTest() throws Exception {
        keyStore.load(getClass().getResourceAsStream("/teste.p12"), "changeit".toCharArray());
        certificado = (X509Certificate) keyStore.getCertificate("teste");
    }

    @Test
    void fromOIDGivesThePolicyAndItsSigningCertificate() throws Exception {
        PoliticaAssinatura v1 = factory.fromOID(PoliticaAssinatura.AD_RB_CMS_V_1_1);
        Assertions.assertEquals(SignatureAlgorithm.SHA1withRSA, v1.getSignatureAlgorithm());
        Attribute attribute = v1.createCertificadoAssinatura(certificado).getAttribute();
        Assertions.assertEquals(PKCSObjectIdentifiers.id_aa_signingCertificate, attribute.getAttrType());
        Assertions.assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(certificado.getEncoded()),
                SigningCertificate.getInstance(attribute.getAttributeValues()[0]).getCerts()[0].getCertHash());
        Assertions.assertThrows(IllegalArgumentException.class, () -> factory.fromOID("2.16.76.1.7.1.9"));
    }

}
