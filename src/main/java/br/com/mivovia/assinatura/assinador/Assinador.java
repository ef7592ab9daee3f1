package br.com.mivovia.assinatura.assinador;

import br.com.mivovia.assinatura.assinador.signable.SignableIO;

public interface Assinador {

    Assinador setContentHashed(boolean contentHashed);

    Assinador setEncapsulate(boolean encapsulate);

    Assinador sign(SignableIO signable);

}
