package cz.dorvezo.reset

import cz.dorvezo.startup.ApplicationServices

class InteractionsInhibitorImpl : ApplicationServices.ServiceImpl(), InteractionsInhibitor
