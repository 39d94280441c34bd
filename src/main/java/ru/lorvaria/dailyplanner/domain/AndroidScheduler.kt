/*
 * Schedules one-shot WorkManager jobs that show a notification for a journal entry at the entry's
 * time, and keeps a per-entry record of each pending job's id so it can be cancelled.
 * scheduleNotification cancels any earlier job, builds a tagged request carrying the entry id,
 * stores its id and then enqueues it. The nested worker runs later, resolves its repositories from
 * the service locator, and notifies only while the entry's record still exists. cancelAll removes
 * every tagged job and clears all records.
 */
package ru.lorvaria.dailyplanner.domain

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.crypt.JournalEntry
import app.crypt.isEncryptedRecord
import app.crypt.toInstant
import app.di.ServiceLocator
import app.flows.nowMillis
import app.sync2.EntryNotificationRepository
import app.sync2.Notifier
import app.sync2.Scheduler
import app.sync2.JournalEntryRepository
import ru.lorvaria.dailyplanner.BootReceiver
import java.util.UUID
import java.util.concurrent.TimeUnit

class AndroidScheduler(
  private val context: Context,
  private val workManager: WorkManager,
  private val entryRepository: JournalEntryRepository,
  private val entryNotificationRepository: EntryNotificationRepository,
) : Scheduler {

  override suspend fun cancelAll() {
    this.workManager.cancelAllWorkByTag(WORK_TAG)
    this.entryNotificationRepository.clearAll()
  }

  override suspend fun scheduleNotification(entryId: String) {
    // Cancelling first leaves at most one job and record per entry; if the entry no longer exists,
    // nothing is enqueued and the record stays deleted.
    this.cancelNotification(entryId)

    val entry: JournalEntry = this.entryRepository.findItem(entryId) ?: return
    val now: Long = nowMillis()
    val entryTime = entry.toInstant()

    val workRequest: OneTimeWorkRequest = OneTimeWorkRequestBuilder<EntryNotificationWork>()
      .addTag(WORK_TAG)
      .setInputData(Data.Builder().putString(INPUT_ENTRY_ID, entryId).build())
      .setInitialDelay(
        (entryTime.toEpochMilliseconds() - now).coerceAtLeast(0),
        TimeUnit.MILLISECONDS,
      )
      .build()

    // The record is written before enqueueing because a zero-delay job can start immediately, and
    // it fails unless it finds this record.
    this.entryNotificationRepository.updateRecord(entryId, workRequest.id.toString())
    this.workManager.enqueue(workRequest)
    // A pending reminder must survive a reboot.
    BootReceiver.enableReceiver(this.context)
  }

  override suspend fun cancelNotification(entryId: String) {
    // With no stored id, only the delete below runs.
    this.entryNotificationRepository.findWorkId(entryId)?.let {
      val requestId: UUID = UUID.fromString(it)
      this.workManager.cancelWorkById(requestId)
    }
    this.entryNotificationRepository.deleteRecord(entryId)
  }

  class EntryNotificationWork(
    context: Context,
    workerParams: WorkerParameters,
  ) : CoroutineWorker(context, workerParams) {
    /**
     * The worker is built by WorkManager from only a context and parameters, so its dependencies
     * come from the service locator.
     */
    private val entryRepository: JournalEntryRepository by lazy { ServiceLocator.resolve(JournalEntryRepository::class.java) }
    private val entryNotificationRepository: EntryNotificationRepository by lazy { ServiceLocator.resolve(EntryNotificationRepository::class.java) }
    private val notificationSender: Notifier by lazy { ServiceLocator.resolve(Notifier::class.java) }

    override suspend fun doWork(): Result {
      val entryId: String = inputData.getString(INPUT_ENTRY_ID) ?: return Result.failure()
      // A missing record means the reminder was cancelled or replaced, so a stale job ends without
      // notifying.
      if (!this.entryNotificationRepository.hasRecord(entryId)) return Result.failure()
      val entry: JournalEntry? = this.entryRepository.findItem(entryId)
      if (entry == null || entry.isEncryptedRecord) {
        this.entryNotificationRepository.deleteRecord(entryId)
        return Result.failure()
      }
      return if (this.notificationSender.sendNotification(entry.text)) {
        this.entryNotificationRepository.deleteRecord(entryId)
        Result.success()
      } else {
        // The record is kept here, so the entry still looks scheduled.
        Result.failure()
      }
    }
  }

  private companion object {
    /**
     * Every request carries this tag, which lets cancelAll cancel them together.
     */
    private const val WORK_TAG = "EntryNotificationWork"
    private const val INPUT_ENTRY_ID = "entryId"
  }
}
