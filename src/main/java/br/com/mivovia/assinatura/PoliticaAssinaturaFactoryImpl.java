/*
 * Maps a signature-policy OID string to a PoliticaAssinatura holding its signature and digest
 * algorithms. The two 1.x CMS constants get SHA1withRSA with SHA1, and the four listed 2.x
 * constants get SHA256withRSA with SHA256.
 */
package br.com.mivovia.assinatura;

import br.com.mivovia.assinatura.crypto.algorithms.DigestAlgorithm;
import br.com.mivovia.assinatura.crypto.algorithms.SignatureAlgorithm;

public class PoliticaAssinaturaFactoryImpl implements PoliticaAssinaturaFactory {

    @Override
    public PoliticaAssinatura fromOID(String id) {
        switch (id) {
            case PoliticaAssinatura.AD_RB_CMS_V_1_0:
            case PoliticaAssinatura.AD_RB_CMS_V_1_1:
                return PoliticaAssinatura.of(SignatureAlgorithm.SHA1withRSA, DigestAlgorithm.SHA1);
            case PoliticaAssinatura.AD_RB_CMS_V_2_0:
            case PoliticaAssinatura.AD_RB_CMS_V_2_1:
            case PoliticaAssinatura.AD_RT_CMS_V_2_0:
            case PoliticaAssinatura.AD_RT_CMS_V_2_1:
                return PoliticaAssinatura.of(SignatureAlgorithm.SHA256withRSA, DigestAlgorithm.SHA256);
            default:
                // Any OID not listed fails with an IllegalArgumentException carrying the OID. A
                // null id makes the string switch throw NullPointerException.
                throw new IllegalArgumentException(id);
        }
    }

}
