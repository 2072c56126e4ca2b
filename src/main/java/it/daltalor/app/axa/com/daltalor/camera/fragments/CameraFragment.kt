package it.daltalor.app.axa.com.daltalor.camera.fragments
