package it.daltalor.app.axa.com.daltalor.policiesdetails.rci

// The RCI detail pages its policies with the same cards as the main detail.
typealias RCICarouselAdapter = it.daltalor.app.axa.com.daltalor.policiesdetails.CarouselAdapter
