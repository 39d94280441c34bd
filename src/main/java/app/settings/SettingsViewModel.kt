package app.settings

import androidx.lifecycle.viewModelScope
import app.auth.AesKeyProvider
import app.auth.AuthStatus
import app.auth.AuthType
import app.hash.PinAuthRepository
import app.auth.isBiometricAvailable
import app.config.ConfigManager
import app.crypt.decryptEntry
import app.crypt.decryptGroup
import app.flows.AppDispatchers
import app.flows.StateHolderBase
import app.keys.KeyStorage
import app.keys.toKeyAlias
import app.logging.Logger
import app.navigation.Screen
import app.prefs.AppThemeType
import app.prefs.PreferencesStore
import app.prefs.supportsDynamicColor
import app.sync2.EntryGroupManager
import app.sync.Metrics
import app.sync2.SettingsStore
import app.sync.SyncManager
import app.sync2.SyncedItemRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(
    private val preferences: PreferencesStore,
    private val appThemeManager: SettingsStore,
    private val authManager: PinAuthRepository,
    private val entryRepository: SyncedItemRepository,
    private val groupWithEntriesUseCase: EntryGroupManager,
    private val appAesKeyProvider: AesKeyProvider,
    private val syncManager: SyncManager,
    private val configManager: ConfigManager,
    private val metrics: Metrics,
) : StateHolderBase<SettingsState>(SettingsState()) {

    // Decrypts all local entries and groups with the app key and stores them again;
    // returns false if there is no key or any item can't be decrypted.
    private suspend fun decryptLocalEntries(): Boolean {
        // With no app key nothing can be decrypted, so sync stays off.
        val key = appAesKeyProvider.getKey(KeyStorage.Default.toKeyAlias()) ?: return false
        val decryptedEntries = entryRepository.getAllEntries()
            .mapNotNull { it.decryptEntry(key).getOrNull() ?: return false }
        val decryptedGroups = groupWithEntriesUseCase.getAllGroups()
            .mapNotNull { it.decryptGroup(key).getOrNull() ?: return false }
        // Saving starts only after every entry and group has decrypted. A failure therefore leaves
        // storage untouched rather than half-converted.
        decryptedEntries.forEach { entryRepository.saveEntry(it, false) }
        decryptedGroups.forEach { groupWithEntriesUseCase.saveGroup(it, false) }
        return true
    }

    fun dismissSignOutDialog() {
        viewModelScope.launch(AppDispatchers.io) {
            updateState { copy(isSignOutDialogVisible = false) }
        }
    }

    fun signOut() {
        viewModelScope.launch(AppDispatchers.io) {
            updateState { copy(isSignOutDialogVisible = false) }
            metrics.logSignOut()
            authManager.signOut()
        }
    }

    fun selectTheme(index: Int) {
        viewModelScope.launch(AppDispatchers.io) {
            // An index outside the color list is ignored.
            val color = uiState.value.appThemeColorsList.getOrNull(index) ?: return@launch
            updateState { copy(appThemeColor = color) }
            appThemeManager.setThemeColor(color)
        }
    }

    fun selectType(type: AppThemeType) {
        viewModelScope.launch(AppDispatchers.io) {
            updateState { copy(appThemeType = type) }
            appThemeManager.setThemeType(type)
        }
    }

    fun toggleBiometricLogin() {
        viewModelScope.launch(AppDispatchers.io) {
            val state = uiState.value
            // Taps are ignored while a disable is still running.
            if (state.biometricEnterState.isLoading) return@launch
            // Enabling goes through its own screen. This method only turns biometric login off.
            if (!state.biometricEnterState.isEnabled) {
                emit(SettingsEvent.Navigate(Screen.EnableBiometric))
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
            // This is reached whether or not disabling threw.
            metrics.logBiometricEnabled(false)
            // Loading is cleared on failure too, so the toggle doesn't stay blocked.
            updateState { copy(biometricEnterState = biometricEnterState.copy(isLoading = false)) }
        }
    }

    fun confirmDialog() {
        viewModelScope.launch(AppDispatchers.io) {
            val decrypted = try {
                decryptLocalEntries()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger.e("error", e)
                false
            }
            // The dialog closes on failure as well. Sync is switched on only when every item was
            // decrypted.
            updateState { copy(isDecryptLocalEntriesDialogVisible = false) }
            // isSyncEnabled in the state follows from the syncEnabled collector started in
            // onStart, not from here.
            if (decrypted) preferences.syncEnabled.set(true)
        }
    }

    fun toggleDynamicTheme() {
        viewModelScope.launch(AppDispatchers.io) {
            // The old value is read once, so the shown value and the stored value are both its
            // inverse.
            val dynamicTheme = uiState.value.dynamicTheme
            updateState { copy(dynamicTheme = !dynamicTheme) }
            withContext(AppDispatchers.io) {
                appThemeManager.setDynamicTheme(!dynamicTheme)
            }
        }
    }

    fun openSignOutDialog() {
        viewModelScope.launch(AppDispatchers.io) {
            updateState { copy(isSignOutDialogVisible = true) }
        }
    }

    fun toggleFeatureFlag() {
        viewModelScope.launch(AppDispatchers.io) {
            preferences.featureFlag.toggle()
        }
    }

    fun toggleSync() {
        viewModelScope.launch(AppDispatchers.io) {
            // The target value is the opposite of what the UI currently shows.
            val enable = !uiState.value.isSyncEnabled
            // Turning sync off needs no decryption and takes effect at once.
            if (!enable) {
                metrics.logSyncEnabled(enable)
                preferences.syncEnabled.set(enable)
                return@launch
            }
            // Local encrypted data has to be decrypted before sync can be enabled
            val needsDecrypt = entryRepository.hasEncryptedEntries() || groupWithEntriesUseCase.hasEncryptedGroups()
            if (needsDecrypt) {
                updateState { copy(isDecryptLocalEntriesDialogVisible = true) }
            } else {
                metrics.logSyncEnabled(enable)
                preferences.syncEnabled.set(enable)
            }
        }
    }

    fun runSyncService() {
        // The metric is logged before the sync job starts, even if that job later fails.
        metrics.logSyncStarted()
        viewModelScope.launch(AppDispatchers.io) { syncManager.sync() }
    }

    override fun onStart(isFirst: Boolean) {
        // The collectors below run for the whole scope, so they are started only on the first
        // start to avoid duplicates.
        if (!isFirst) return
        viewModelScope.launch(AppDispatchers.io) { // CONFIG
            val config = configManager.getConfig()
            updateState { copy(isFeatureAvailable = config.isFeatureAvailable) }
        }
        viewModelScope.launch(AppDispatchers.io) { // AUTH TYPE
            authManager.observeAuthType().collect { authType ->
                updateState {
                    copy(
                        biometricEnterState = biometricEnterState.copy(
                            isAvailable = appAesKeyProvider.isBiometricAvailable(),
                            isEnabled = authType == AuthType.Biometric && appAesKeyProvider.isBiometricAvailable()
                        )
                    )
                }
            }
        }
        viewModelScope.launch(AppDispatchers.io) { // THEME SETTINGS
            appThemeManager.themeSettings.collect { theme ->
                updateState {
                    copy(
                        dynamicTheme = theme.useDynamic && supportsDynamicColor(),
                        appThemeType = theme.appThemeType,
                        appThemeColor = theme.appThemeColor
                    )
                }
            }
        }
        viewModelScope.launch(AppDispatchers.io) { // FEATURE FLAG
            preferences.featureFlag.enabledFlow.collect { enabled ->
                updateState { copy(isFeatureFlagEnabled = enabled) }
            }
        }
        viewModelScope.launch(AppDispatchers.io) { // SYNC ENABLED FLAG
            preferences.syncEnabled.valueFlow.collect { enabled ->
                updateState { copy(isSyncEnabled = enabled) }
            }
        }
        viewModelScope.launch(AppDispatchers.io) { // AUTH STATUS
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
        viewModelScope.launch(AppDispatchers.io) { // SYNC IN PROGRESS FLAG
            syncManager.isSyncing.collect { inProgress ->
                updateState { copy(isSyncInProgress = inProgress) }
            }
        }
    }

    fun dismissDialog() {
        viewModelScope.launch(AppDispatchers.io) {
            updateState { copy(isDecryptLocalEntriesDialogVisible = false) }
        }
    }
}
