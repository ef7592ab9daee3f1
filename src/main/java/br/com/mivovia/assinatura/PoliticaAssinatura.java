package br.com.mivovia.assinatura;

import br.com.mivovia.assinatura.crypto.algorithms.DigestAlgorithm;
import br.com.mivovia.assinatura.crypto.algorithms.SignatureAlgorithm;
import br.com.mivovia.assinatura.signingCertificate.ESSSigningCertificate;

import java.security.cert.X509Certificate;

/**
 * Policy contract: each implementation builds the signing-certificate attribute and picks the
 * signature algorithm.
 */
public interface PoliticaAssinatura {

    /**
     * OID of the signature policy identifier attribute.
     */
    String OID = "1.2.840.113549.1.9.16.2.15";
    
    /**
     * Id das políticas de assinaturas geridas pelo ICP Brasil.
     */
    String ICP_BRASIL_POLITICAS_ASSINATURA_ITI = "2.16.76.1.7.1";
    
    /**
     * Id da política AD-RB em conformidade com o padrão CMS.
     */
    String AD_RB_CMS_V_1_0 = ICP_BRASIL_POLITICAS_ASSINATURA_ITI + ".1.1";
    /**
     * Appends one arc to the v1.0 id: "2.16.76.1.7.1.1.1" becomes "2.16.76.1.7.1.1.1.1".
     */
    String AD_RB_CMS_V_1_1 = ICP_BRASIL_POLITICAS_ASSINATURA_ITI + ".1.1.1";

    /**
     * Id da política AD-RB (PA1) do ICP-Brasil versão 2.0 em conformidade com o padrão CMS.
     */
    String AD_RB_CMS_V_2_0 = ICP_BRASIL_POLITICAS_ASSINATURA_ITI + ".1.2";
    String AD_RB_CMS_V_2_1 = ICP_BRASIL_POLITICAS_ASSINATURA_ITI + ".1.2.1";
    
    /**
     * Id da política AD-RT (PA2) do ICP-Brasil versão 2.0 em conformidade com o padrão CMS.
     */
    String AD_RT_CMS_V_2_0 = ICP_BRASIL_POLITICAS_ASSINATURA_ITI + ".2.2";
    String AD_RT_CMS_V_2_1 = ICP_BRASIL_POLITICAS_ASSINATURA_ITI + ".2.2.1";
    
    /**
     * Builds the signing-certificate attribute for the given certificate under this policy.
     */
    ESSSigningCertificate createCertificadoAssinatura(X509Certificate certificado);

    SignatureAlgorithm getSignatureAlgorithm();

    static PoliticaAssinatura of(SignatureAlgorithm signatureAlgorithm, DigestAlgorithm digestAlgorithm) {
        return new PoliticaAssinatura() {

            @Override
            public ESSSigningCertificate createCertificadoAssinatura(X509Certificate certificado) {
                return ESSSigningCertificate.of(certificado, digestAlgorithm);
            }

            @Override
            public SignatureAlgorithm getSignatureAlgorithm() {
                return signatureAlgorithm;
            }
        };
    }

}
