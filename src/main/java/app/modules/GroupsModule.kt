/*
 * Koin wiring for the groups tab, where each get builds a fresh GroupsViewModel.
 */
package app.modules

import app.groups.GroupsViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/** The groups tab: its view model, a new one for each screen that asks. */
val groupsModule = module {
    factoryOf(::GroupsViewModel)
}
