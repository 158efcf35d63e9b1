package com.dravolix.Interfaces;

/**
 * Reports the outcome of adding data: success, or an error message.
 */
public interface PutDataCompleteInterface {
    void dataSuccessfullyAdded();

    /**
     * @param errorMessage Error message to be displayed
     */
    void dataAddError(String errorMessage);
}
