package br.com.mivovia.assinatura;

/**
 * Holds only the OID constant for the policy qualifier attribute.
 */
public interface QualificadorPoliticaAssinatura {

    /**
     * OID for the policy qualifier attribute.
     */
    String SIGNATURE_POLICY_QUALIFIER_OID = "1.2.840.113549.1.9.16.5.1";
}
