package auth

import org.jetbrains.compose.resources.StringResource

/** A request for the biometric prompt, with the text it shows as its title. */
class Request(val title: StringResource)
