/*
 * Gives Room-generated access to card_table. Inserts and whole-row updates replace on conflict.
 * The single read returns cards joined with their note and labels as observable LiveData. Position
 * changes run as bulk SQL updates over a list of ids.
 */
package com.briribex.android.podsnote.model.card

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.briribex.android.podsnote.model.card.data.Card
import com.briribex.android.podsnote.model.card.data.CardWithNoteAndLabels

@Dao
interface CardDao {

    /**
     * With REPLACE, a card whose cardId already exists overwrites that row. The returned Long is
     * the row id, which is the generated cardId when cardId was 0.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCard(card: Card): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCards(cards: List<Card>)

    @Transaction
    @Query(
        "SELECT * FROM ${Card.TABLE_NAME} " +
                "ORDER BY pinTime DESC, position DESC"
    )
    fun getAllCards(): LiveData<List<CardWithNoteAndLabels>>

    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCard(card: Card)

    /**
     * Changes only the name and the timestamp and leaves every other column as it is.
     */
    @Query("UPDATE ${Card.TABLE_NAME} SET name =:newName, lastModified =:modifiedTime WHERE cardId = :cardId ")
    suspend fun renameCard(cardId: Long, newName: String, modifiedTime: Long)

    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCards(cards: List<Card>)

    /**
     * This has no upper bound. Ids that are not in the table are ignored.
     */
    @Transaction
    @Query("UPDATE ${Card.TABLE_NAME} SET position = position + 1 WHERE cardId IN (:ids)")
    suspend fun increaseCardsPosition(ids: List<Long>)

    /**
     * The position > 0 condition keeps cards already at 0 at 0, so positions never go negative
     * here.
     */
    @Transaction
    @Query("UPDATE ${Card.TABLE_NAME} SET position = position - 1 WHERE cardId IN (:ids) AND position > 0")
    suspend fun decreaseCardsPosition(ids: List<Long>)

    @Transaction
    @Delete
    suspend fun deleteCard(card: Card)

    @Transaction
    @Delete
    suspend fun deleteCards(cards: List<Card>)

    @Query("DELETE FROM ${Card.TABLE_NAME}")
    suspend fun deleteAllCards()
}
