/*
 * Exercises policy lookup and signing against a PKCS#12 test keystore read from the classpath. It
 * is loaded in the constructor, so JUnit's default per-method lifecycle reloads it for each test.
 * The first test checks a 1.1 policy's algorithm, its signing-certificate attribute, and rejection
 * of an unlisted OID. The second signs the same content detached, attached and as a precomputed
 * SHA-256 digest, then verifies the detached and digest signatures against the original bytes.
 */
package br.com.mivovia.assinatura;

import br.com.mivovia.assinatura.assinador.Assinador;
import br.com.mivovia.assinatura.assinador.impl.AssinadorFactory;
import br.com.mivovia.assinatura.assinador.signable.SimpleSignableIO;
import br.com.mivovia.assinatura.crypto.algorithms.SignatureAlgorithm;

import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.ess.SigningCertificate;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class AssinaturaTest {

    /**
     * getBytes uses the platform default charset, which is enough here because the same array is
     * both signed and verified.
     */
    private static final byte[] DATA = "conteudo".getBytes();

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
        // Policy 1.1 uses SHA-1, so the first ESSCertID in the attribute must hold the SHA-1
        // digest of the DER-encoded certificate.
        Assertions.assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(certificado.getEncoded()),
                SigningCertificate.getInstance(attribute.getAttributeValues()[0]).getCerts()[0].getCertHash());
        // An OID outside the factory's cases must be rejected.
        Assertions.assertThrows(IllegalArgumentException.class, () -> factory.fromOID("2.16.76.1.7.1.9"));
    }

    @Test
    void signsDetachedAttachedAndOverADigest() throws Exception {
        // Policy 2.1 maps to SHA256withRSA, so every signature below uses SHA-256.
        Assinador assinador = AssinadorFactory.getDefault().setPolitica(factory.fromOID(PoliticaAssinatura.AD_RB_CMS_V_2_1))
                .setPrivateKey((PrivateKey) keyStore.getKey("teste", "changeit".toCharArray())).setCertificate(certificado);
        verify(new SimpleSignableIO(DATA).sign(assinador));
        byte[] attached = new SimpleSignableIO(DATA, false, true).signWith(assinador).getSignature();
        // The attached form is checked by reading the encapsulated content back out, which must
        // equal DATA byte for byte.
        Assertions.assertArrayEquals(DATA, (byte[]) new CMSSignedData(attached).getSignedContent().getContent());
        // The signable holds SHA-256(DATA) rather than DATA, yet verification runs against DATA.
        // That passes only if the digest became the messageDigest attribute.
        verify(new SimpleSignableIO(MessageDigest.getInstance("SHA-256").digest(DATA), true, false).sign(assinador));
    }

    private void verify(byte[] assinatura) throws Exception {
        // The signature is parsed as detached, with DATA supplied as the content, and only its
        // first signer is checked.
        SignerInformation signer = new CMSSignedData(new CMSProcessableByteArray(DATA), assinatura).getSignerInfos().iterator().next();
        Assertions.assertTrue(signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(certificado)));
        // The 2.1 policy must yield the V2 signing-certificate attribute, whereas policy 1.1 in
        // the first test yields the original one.
        Assertions.assertNotNull(signer.getSignedAttributes().get(PKCSObjectIdentifiers.id_aa_signingCertificateV2));
    }

}
