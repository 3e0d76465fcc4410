package cz.dorvezo.provisioning

import cz.dorvezo.startup.ApplicationServices

interface PreferenceKeyService : ApplicationServices.Service
