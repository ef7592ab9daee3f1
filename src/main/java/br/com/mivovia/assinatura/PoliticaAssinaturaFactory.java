/*
 * Resolves signature policies from their identifiers through whichever factory implementation the
 * Java service loader finds.
 */
package br.com.mivovia.assinatura;

import java.util.ServiceLoader;
import java.util.stream.StreamSupport;

public interface PoliticaAssinaturaFactory {

    PoliticaAssinatura fromOID(String id);

    static PoliticaAssinaturaFactory getDefault() {
        // The first registered provider wins; if none is registered, it throws
        // NoClassDefFoundError instead of returning null.
        return StreamSupport.stream(ServiceLoader.load(PoliticaAssinaturaFactory.class).spliterator(), false)
                .findFirst()
                .orElseThrow(() -> new NoClassDefFoundError("No implementation of " + PoliticaAssinaturaFactory.class.getName()));
    }

}
