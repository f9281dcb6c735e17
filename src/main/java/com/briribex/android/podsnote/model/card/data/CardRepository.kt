/*
 * Runs CardDao calls on the IO dispatcher so suspend callers can write cards, and exposes the card
 * list as LiveData. Errors are handled in three ways. Most writes print the exception and return
 * normally. updateCard and the two position methods rethrow a generic Exception. deleteAllCards
 * lets failures reach the caller. deleteCard, renameCard, updateCard and the position methods then
 * call MyApplication.updateCurrentTime; insertCard and the bulk writes do not.
 */
package com.briribex.android.podsnote.model.card.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briribex.android.podsnote.MyApplication
import com.briribex.android.podsnote.model.card.CardDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardRepository(private val cardDao: CardDao) {

    suspend fun insertCard(card: Card) {
        try {
            withContext(Dispatchers.IO) {
                val id = cardDao.insertCard(card)
                // Writes the DAO's returned id back into the caller's card object; if the insert
                // throws, the card keeps whatever cardId it had.
                card.cardId = id
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun insertCards(cards: List<Card>) {
        try {
            withContext(Dispatchers.IO) {
                cardDao.insertCards(cards)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val cardsWithNoteName: LiveData<List<CardWithNoteAndLabels>>
        get() = try {
            cardDao.getAllCards()
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback that never emits, so observers simply see no list.
            MutableLiveData()
        }

    suspend fun deleteCard(card: Card) {
        try {
            withContext(Dispatchers.IO) {
                cardDao.deleteCard(card)
                // Runs only after deleteCard succeeds, since a throw skips the rest of the block.
                MyApplication.updateCurrentTime()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun renameCard(card: Card, newName: String) {
        try {
            withContext(Dispatchers.IO) {
                // Only the id is passed, so the card object itself keeps its old name; the change
                // timestamp is the current wall-clock milliseconds.
                cardDao.renameCard(card.cardId, newName, System.currentTimeMillis())
                MyApplication.updateCurrentTime()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
        }
    }

    suspend fun updateCard(card: Card) {
        try {
            withContext(Dispatchers.IO) {
                cardDao.updateCard(card)
                MyApplication.updateCurrentTime()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The new exception carries only this message; the original cause is printed above but
            // not attached.
            throw Exception("Update Card Failed")
        }
    }

    suspend fun increaseCardsPosition(ids: List<Long> ) {
        try {
            withContext(Dispatchers.IO) {
                cardDao.increaseCardsPosition(ids)
                MyApplication.updateCurrentTime()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception("Increase Cards Position Failed")
        }
    }

    suspend fun decreaseCardsPosition(ids: List<Long> ) {
        try {
            withContext(Dispatchers.IO) {
                cardDao.decreaseCardsPosition(ids)
                MyApplication.updateCurrentTime()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception("Decrease Cards Position Failed")
        }
    }

    suspend fun deleteAllCards() {
        // No try here, so any DAO failure propagates to the caller.
        withContext(Dispatchers.IO) {
            cardDao.deleteAllCards()
        }
    }

    suspend fun deleteCards(cards: List<Card>) {
        try {
            withContext(Dispatchers.IO) {
                cardDao.deleteCards(cards)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun updateCards(cards: List<Card>) {
        try {
            withContext(Dispatchers.IO) {
                cardDao.updateCards(cards)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
