/*
 * Obtains a signer implementation through the Java service-provider mechanism.
 */
package br.com.mivovia.assinatura.assinador.impl;

import br.com.mivovia.assinatura.assinador.Assinador;

import java.util.ServiceLoader;
import java.util.stream.StreamSupport;

public interface AssinadorFactory {

    static Assinador getDefault() {
        // Each call creates a fresh loader and takes the first provider found; an empty registry
        // raises NoClassDefFoundError.
        return StreamSupport.stream(ServiceLoader.load(Assinador.class).spliterator(), false)
                .findFirst()
                .orElseThrow(() -> new NoClassDefFoundError("No implementation of " + Assinador.class.getName()));
    }

}
