package it.vallelio.easy.gui;

/**
 * Struttura di eccezione di tipo non-checked per la segnalazione di una
 * composizione di menu non corretta.<br>
 * 
 */
public class DimensionalException extends RuntimeException {
    
    /**
     * messaggio dell'eccezione.
     */
    private final String message = "Incorrect menu composition";
    
    
    @Override
    public String getMessage () {
        return message;
    }
    
}
