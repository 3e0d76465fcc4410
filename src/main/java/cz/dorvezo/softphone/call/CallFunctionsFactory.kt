package cz.dorvezo.softphone.call

import cz.dorvezo.startup.ApplicationServices

interface CallFunctionsFactory : ApplicationServices.Service
