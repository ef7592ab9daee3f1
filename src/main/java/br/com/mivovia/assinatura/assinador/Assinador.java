/*
 * Fluent signer contract: each setter stores one signing input and returns an Assinador so calls
 * chain. sign then applies those inputs to a SignableIO, which receives the result.
 */
package br.com.mivovia.assinatura.assinador;

import br.com.mivovia.assinatura.PoliticaAssinatura;
import br.com.mivovia.assinatura.assinador.signable.SignableIO;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public interface Assinador {

    Assinador setPolitica(PoliticaAssinatura politica);

    Assinador setPrivateKey(PrivateKey privateKey);

    Assinador setCertificate(X509Certificate certificate);

    Assinador setContentHashed(boolean contentHashed);

    Assinador setEncapsulate(boolean encapsulate);

    Assinador sign(SignableIO signable);

}
