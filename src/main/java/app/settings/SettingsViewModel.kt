/*
 * Keeps the settings screen state in sync with preferences, auth, theme and sync, and turns user
 * actions into writes to those stores. On the first start, onStart launches long-running
 * collectors that copy config, auth type, theme, preference flags, auth status and sync progress
 * into SettingsState. The action methods write to the stores and sometimes update state at once;
 * other changes reach the UI only through those collectors. Turning sync on takes two steps:
 * toggleSync opens a decrypt dialog when encrypted local data exists, then confirmDialog decrypts
 * it before setting the flag, or dismissDialog drops the request.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.hash.AesKeyProvider
import app.auth.AuthStatus
import app.auth.observeAuthStatus
import app.hash.AuthType
import app.hash.PinAuthRepository
import app.hash.isAvailable
import app.config.ConfigManager
import app.config.getConfig
import app.crypt.decryptRecord
import app.crypt.decryptSlot
import app.flows.ioDispatcher
import app.flows.StateHolderBase
import app.resources.strings.Res
import app.resources.strings.biometric_decrypt_entry_title
import auth.Request
import app.logging.Logger
import app.biometric.EnableBiometricScreen
import app.prefs.AppThemeType
import app.prefs.AppSettings
import app.prefs.supportsDynamicColor
import app.sync2.EntryGroupManager
import app.sync2.FirebaseEventLogger
import app.sync2.SettingsStore
import app.sync2.SyncManager
import app.sync2.JournalEntryRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(
    private val preferences: AppSettings,
    private val appThemeManager: SettingsStore,
    private val authManager: PinAuthRepository,
    private val entryRepository: JournalEntryRepository,
    private val groupWithEntriesUseCase: EntryGroupManager,
    private val appAesKeyProvider: AesKeyProvider,
    private val syncManager: SyncManager,
    private val configManager: ConfigManager,
    private val metrics: FirebaseEventLogger,
) : StateHolderBase<SettingsState, NavigationEvent>(SettingsState()) {

    // Decrypts all local entries and groups with the app key and stores them again;
    // returns false if there is no key or any item can't be decrypted.
    private suspend fun decryptLocalEntries(): Boolean {
        // A null key stops the method before anything is decrypted or written.
        val key = appAesKeyProvider.fetchKey(Request(Res.string.biometric_decrypt_entry_title)) ?: return false
        // The `return false` inside mapNotNull returns from the whole function, so one failed item
        // aborts everything and no item is ever silently dropped.
        val decryptedEntries = entryRepository.getEncryptedEntries()
            .mapNotNull { it.decryptRecord(key).getOrNull() ?: return false }
        val decryptedGroups = groupWithEntriesUseCase.getEncryptedEntries()
            .mapNotNull { it.decryptSlot(key).getOrNull() ?: return false }
        // Writing starts only after every entry and group has decrypted, so a decryption failure
        // leaves storage unchanged.
        decryptedEntries.forEach { entryRepository.insertOrUpdate(it, false) }
        decryptedGroups.forEach { groupWithEntriesUseCase.saveEntry(it, false) }
        return true
    }

    fun dismissSignOutDialog() {
        viewModelScope.launch(ioDispatcher()) {
            updateState { copy(isLogOutDialogVisible = false) }
        }
    }

    fun signOut() {
        viewModelScope.launch(ioDispatcher()) {
            // The dialog is hidden before the auth type is reset, whether or not the later calls
            // succeed.
            updateState { copy(isLogOutDialogVisible = false) }
            metrics.onLogOut()
            authManager.resetAuthType()
        }
    }

    fun selectTheme(index: Int) {
        viewModelScope.launch(ioDispatcher()) {
            // An index outside the list stops the change; with three colors, index 5 gives null
            // and nothing is saved.
            val color = state.value.appThemeColorsList.getOrNull(index) ?: return@launch
            // State is updated before saving so the choice shows at once; the theme collector in
            // onStart then reports the stored value.
            updateState { copy(appThemeColor = color) }
            appThemeManager.setThemeColor(color)
        }
    }

    fun selectType(type: AppThemeType) {
        viewModelScope.launch(ioDispatcher()) {
            updateState { copy(appThemeType = type) }
            appThemeManager.setThemeType(type)
        }
    }

    fun toggleBiometricLogin() {
        viewModelScope.launch(ioDispatcher()) {
            val state = state.value
            // Skips repeated taps while a disable is still running.
            if (state.biometricEnterState.isLoading) return@launch
            // This method only disables biometric login; enabling is handed to
            // EnableBiometricScreen.
            if (!state.biometricEnterState.isEnabled) {
                emit(NavigationEvent.Navigate(EnableBiometricScreen))
                return@launch
            }
            updateState { copy(biometricEnterState = biometricEnterState.copy(isLoading = true)) }
            try {
                authManager.disableBiometric()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger.e("error", e)
            }
            // The metric and the loading reset run even if disabling failed; isEnabled is left to
            // the auth type collector.
            metrics.onBiometricEnterToggle(false)
            updateState { copy(biometricEnterState = biometricEnterState.copy(isLoading = false)) }
        }
    }

    fun confirmDialog() {
        viewModelScope.launch(ioDispatcher()) {
            // Any exception from decryption is treated the same as a false result.
            val decrypted = try {
                decryptLocalEntries()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger.e("error", e)
                false
            }
            // The dialog closes on both outcomes; on failure sync simply stays off.
            updateState { copy(isDecryptLocalEntriesDialogVisible = false) }
            if (decrypted) preferences.isSyncEnabled.set(true)
        }
    }

    fun toggleDynamicTheme() {
        viewModelScope.launch(ioDispatcher()) {
            // The value is read from state before toggling, so both the state and the stored
            // setting get its inverse.
            val dynamicTheme = state.value.dynamicTheme
            updateState { copy(dynamicTheme = !dynamicTheme) }
            withContext(ioDispatcher()) {
                appThemeManager.setDynamicTheme(!dynamicTheme)
            }
        }
    }

    fun openSignOutDialog() {
        viewModelScope.launch(ioDispatcher()) {
            updateState { copy(isLogOutDialogVisible = true) }
        }
    }

    fun toggleOpenAppOnGroups() {
        viewModelScope.launch(ioDispatcher()) {
            // No state update here; the new value reaches the state through the openAppOnGroups
            // collector in onStart.
            preferences.openAppOnGroups.set(!preferences.openAppOnGroups.get())
        }
    }

    fun toggleSync() {
        viewModelScope.launch(ioDispatcher()) {
            // The target value is the opposite of the mirrored state, so true means the user is
            // turning sync on.
            val enable = !state.value.isSyncEnabled
            if (!enable) {
                // Turning sync off never needs decryption and takes effect at once.
                metrics.onSyncToggle(enable)
                preferences.isSyncEnabled.set(enable)
                return@launch
            }
            // Local encrypted data has to be decrypted before sync can be enabled
            val needsDecrypt = entryRepository.hasEncryptedEntries() || groupWithEntriesUseCase.hasEncryptedGroupEntries()
            if (needsDecrypt) {
                // The flag stays unchanged here; confirmDialog sets it once decryption succeeds.
                updateState { copy(isDecryptLocalEntriesDialogVisible = true) }
            } else {
                metrics.onSyncToggle(enable)
                preferences.isSyncEnabled.set(enable)
            }
        }
    }

    fun runSyncService() {
        // The metric is logged on the calling thread before the sync coroutine is launched.
        metrics.onSyncClick()
        viewModelScope.launch(ioDispatcher()) { syncManager.sync() }
    }

    override fun onStart(isFirst: Boolean) {
        // Later starts return at once, so each collector below is launched only once.
        if (!isFirst) return
        viewModelScope.launch(ioDispatcher()) { // CONFIG
            val config = configManager.getConfig()
            updateState { copy(authEnabled = config.isFeatureAvailable) }
        }
        viewModelScope.launch(ioDispatcher()) { // AUTH TYPE
            authManager.watchAuthTypeChanges().collect { authType ->
                updateState {
                    copy(
                        biometricEnterState = biometricEnterState.copy(
                            isAvailable = isAvailable(appAesKeyProvider),
                            isEnabled = authType == AuthType.Biometric && isAvailable(appAesKeyProvider)
                        )
                    )
                }
            }
        }
        viewModelScope.launch(ioDispatcher()) { // THEME SETTINGS
            appThemeManager.state.collect { theme ->
                updateState {
                    copy(
                        dynamicTheme = theme.useDynamic && supportsDynamicColor,
                        appThemeType = theme.appThemeType,
                        appThemeColor = theme.appThemeColor
                    )
                }
            }
        }
        viewModelScope.launch(ioDispatcher()) { // FEATURE FLAG
            preferences.openAppOnGroups.stateFlow().collect { enabled ->
                updateState { copy(openAppOnGroups = enabled) }
            }
        }
        viewModelScope.launch(ioDispatcher()) { // SYNC ENABLED FLAG
            preferences.isSyncEnabled.stateFlow().collect { enabled ->
                updateState { copy(isSyncEnabled = enabled) }
            }
        }
        viewModelScope.launch(ioDispatcher()) { // AUTH STATUS
            authManager.observeAuthStatus().collect { status ->
                val isAuthorized = status is AuthStatus.Authorized
                updateState {
                    copy(
                        isAuthorized = isAuthorized,
                        email = if (isAuthorized) (status as? AuthStatus.Authorized)?.email else null
                    )
                }
            }
        }
        viewModelScope.launch(ioDispatcher()) { // SYNC IN PROGRESS FLAG
            syncManager.isSyncing.collect { inProgress ->
                updateState { copy(isSyncInProgress = inProgress) }
            }
        }
    }

    fun dismissDialog() {
        viewModelScope.launch(ioDispatcher()) {
            // Closing without confirming leaves the sync flag unchanged.
            updateState { copy(isDecryptLocalEntriesDialogVisible = false) }
        }
    }
}
