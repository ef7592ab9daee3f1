package br.com.mivovia.assinatura.signingCertificate;

import br.com.mivovia.assinatura.crypto.algorithms.DigestAlgorithm;

/**
 * Entidade que contém os dados do Certificado Digital assinado e um hash
 * desse mesmo Certificado.
 */
public interface ESSSigningCertificate {

    /**
     * Digest algorithm of the certificate hash this entity holds.
     */
    DigestAlgorithm getAlgorithm();
}
