/*
 * Callback pair reporting whether a transaction failed or succeeded, with its data.
 */
package unnamed;

public interface TransactionHandler {
    void handleFailure(OpusPacketBuffer opusPacketBuffer);

    void handleSuccess(TransactionData transactionData, TransactionFormat transactionFormat, TransactionOutput.Entry entry);
}
