package cz.dorvezo.reset

import cz.dorvezo.startup.ApplicationServices

interface InteractionsInhibitor : ApplicationServices.Service
